package javax.microedition.content;

import java.util.Vector;

/**
 * The invocations that wait for an application to take them, in the order they came.
 */
class InvocationQueue {

    private final Vector<Invocation> invocations = new Vector<Invocation>();

    private boolean cancelled;

    /**
     * Adds an invocation and wakes a waiting {@link #take}.
     *
     * @param invocation the invocation to add
     */
    synchronized void put(Invocation invocation) {
        invocations.addElement(invocation);
        notifyAll();
    }

    /**
     * Tells whether an invocation waits.
     *
     * @return true if none waits
     */
    synchronized boolean isEmpty() {
        return invocations.isEmpty();
    }

    /**
     * Takes the next invocation.
     *
     * @param wait true to wait until one comes or {@link #cancel} is called
     * @return the next invocation, or null if none came
     */
    synchronized Invocation take(boolean wait) {
        // A cancel made before this call is cleared, so cancel ends only a take that is already
        // waiting.
        cancelled = false;
        // The loop re-checks after each wake, because notifyAll also wakes takes that find
        // nothing.
        while (wait && invocations.isEmpty() && !cancelled) {
            try {
                wait();
            } catch (InterruptedException e) {
                // An interrupt ends the wait; the result is null if nothing has come.
                break;
            }
        }
        // The oldest invocation comes first.
        return invocations.isEmpty() ? null : invocations.remove(0);
    }

    /**
     * Ends a waiting {@link #take}.
     */
    synchronized void cancel() {
        cancelled = true;
        notifyAll();
    }
}
