/*
 * An empty public class with no fields, methods or constructors.
 */
package com.quasalor.pt;

public class DataBindingInfo {
}
