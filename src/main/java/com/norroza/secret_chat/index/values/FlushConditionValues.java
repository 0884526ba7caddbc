/*
 * A plain mutable holder that bundles an age string, an address string and an int position into
 * one object.
 */
package com.norroza.secret_chat.index.values;

public class FlushConditionValues {

    public String age;
    public String address;
    public int flushPosition;

    public FlushConditionValues(String age, String address, int flushPosition){

        this.age = age;
        this.address = address;
        this.flushPosition = flushPosition;
    }
}
