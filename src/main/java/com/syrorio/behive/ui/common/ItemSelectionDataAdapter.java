/*
 * Supplies each item's id, title, initials and avatar URL, plus whether ids are stable.
 */
package com.syrorio.behive.ui.common;

public interface ItemSelectionDataAdapter<T> {
  boolean hasStableIds();

  int getItemId(T item);

  String getItemTitle(T item);

  String getItemInitials(T item);

  String getItemAvatarUrl(T item);
}
