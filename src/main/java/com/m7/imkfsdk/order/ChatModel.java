/*
 * Empty model class with no state, created by the dialog's presenter.
 */
package com.m7.imkfsdk.order;

public class ChatModel {
}
