/*
 * Declares a class with no fields or methods, so instances carry only their type.
 */
package com.eldaza.futang.assistant.feature.followup.event;

public class ViewRefreshEvent {
}
