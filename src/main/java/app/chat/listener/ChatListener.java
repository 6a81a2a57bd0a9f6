/*
 * Empty marker type; the view holders keep one and cast it to ChatActivitySurveyCallbacks.
 */
package app.chat.listener;

public interface ChatListener { }
