/*
 * Declares an empty final class with no fields, so it offers no identifiers to read.
 */
package com.valvitor.jubaoping;

public final class R$attr {
}
