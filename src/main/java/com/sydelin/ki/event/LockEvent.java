/*
 * Carries an int id in a public, mutable field; getInstance just calls the constructor.
 */
package com.sydelin.ki.event;

public class LockEvent {
    public int id;

    public static LockEvent getInstance(int id) {
        return new LockEvent(id);
    }

    public LockEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
