/*
 * Ties each of four settings host variants to its own base URL, read through getValue. Unlike the
 * billing variants, no two entries here share a host.
 */
package com.obnevik.kakaowebtoon.env.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HostVariantType {
  RELEASE("https://settings-live.example"),
  CBT("https://settings-beta.example"),
  QA("https://settings-test.example"),
  SANDBOX("https://settings-sandbox.example");

  /**
   * Created once from values(), so entry order follows declaration order.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String value;

  HostVariantType(String value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries<HostVariantType> getEntries() {
    return $ENTRIES;
  }

  @NotNull
  public final String getValue() {
    return value;
  }
}
