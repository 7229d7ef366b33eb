/*
 * A single no-argument action run through execute(); T appears in no member.
 */
package app.callback;

public interface Callback <T> {
    void execute();
}
