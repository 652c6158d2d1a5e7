/*
 * Takes one object of any type; usable as a lambda or method reference.
 */
package app.util;

public interface Callback {
	void accept(Object item);
}
