package com.talveto.component.pay;

/**
 * One pay request, as handed to the payment backend.
 */
public class PayInfo {
}
