/*
 * Tests whether an item of type T matches a criterion of type E.
 */
package com.brimeria.invite_and_share.Interface;

public interface Filter <T, E> {
    boolean isMatched(T t, E e);
}
