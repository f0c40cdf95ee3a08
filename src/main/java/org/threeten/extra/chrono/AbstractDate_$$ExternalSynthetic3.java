/*
 * Declares an empty public class holding no fields or methods at all.
 */
package org.threeten.extra.chrono;

public class AbstractDate_$$ExternalSynthetic3 {
}
