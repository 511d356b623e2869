/*
 * Two empty nested classes whose types alone identify the login and logout events.
 */
package com.android.carcarcar.event

/**
 * EventBus 事件
 */
class Event {
    class LoginSuccessEvent
    class LogoutEvent
}
