/*
 * Pairs two values of any types into one mutable object, so two results can pass through a single
 * stream step as one item. Either value may be null. It has no equals or hashCode, so two pairs
 * compare only by identity.
 */
package com.naver.linewebtoon.common.model;

/**
 * Two values carried together through one step of a reactive chain (e.g. whether stored files
 * exist and the download to run).
 */
public class BiFunctionModel<F, S> {

    private F first;
    private S second;

    public BiFunctionModel() {
    }

    public BiFunctionModel(F first, S second) {
        // Neither value is checked or copied; the pair holds exactly the references it was given.
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public void setFirst(F first) {
        this.first = first;
    }

    public S getSecond() {
        return second;
    }

    public void setSecond(S second) {
        this.second = second;
    }
}
