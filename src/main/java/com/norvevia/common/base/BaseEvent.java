/*
 * Empty event type that BaseActivity's EventBus subscriber method receives.
 */
package com.norvevia.common.base;

public class BaseEvent {

}
