/*
 * Abstract BaseProcessor whose subclasses handle one Event at a time in apply.
 */
package processing;

import core.BaseProcessor;

import events.Event;

public abstract class Processor extends BaseProcessor {
    public abstract void apply(Event event);
}
