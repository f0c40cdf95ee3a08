/*
 * Declares an empty public class that has no fields, constructors or methods.
 */
package com.jalvania.kakaowebtoon.localdb.entity;

public class DbBillingRequest_$$ExternalSynthetic0 {
}
