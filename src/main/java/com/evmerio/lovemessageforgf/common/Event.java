package com.evmerio.lovemessageforgf.common;

/**
 * Wraps a value that a LiveData emits once, such as a toast text: the first reader of
 * getContentIfNotHandled gets the content, every later read gets null, so a re-delivered value
 * (for example after a configuration change) is not shown twice.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content once, then null.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
