/*
 * Declares an empty public class in this package without any members.
 */
package org.threeten.extra.chrono;

public class PaxDate_$$ExternalSynthetic0 {
}
