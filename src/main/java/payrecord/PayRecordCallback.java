/*
 * Having one method, it can be passed as a Java lambda.
 */
package payrecord;

/** Told when the recharge button of the bookshelf's purchase-record tab is pressed. */
public interface PayRecordCallback {
    void onCharge();
}
