package com.quasalor.pt.bean

/**
 * The plan list of payment/list, which the server answers as a JSON array.
 */
class PayData : ArrayList<PayBean>()
