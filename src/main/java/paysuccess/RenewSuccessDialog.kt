package paysuccess

import com.naver.linewebtoon.cn.R

/** Tells the member that the VIP card is renewed. */
class RenewSuccessDialog : OpenSuccessDialog(R.string.vip_card_renew_success)
