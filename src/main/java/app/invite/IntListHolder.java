/*
 * Gives ValueHolder a concrete type to hold: an ArrayList of Integer values.
 */
package app.invite;

import java.util.ArrayList;

import app.holder.ValueHolder;

public final class IntListHolder extends ValueHolder<ArrayList<Integer>> {

}
