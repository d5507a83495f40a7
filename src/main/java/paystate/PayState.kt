/*
 * The value is 0, neither flow, until a pay page sets it. Java sees static accessors for it.
 */
package paystate

/**
 * The payment flow under way, shared by the pay pages: 1 = coin recharge, 2 = VIP card.
 */
object PayState {
    @JvmStatic
    var scene = 0
}
