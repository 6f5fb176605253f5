package com.smart.ql.cleaner.ui.event;

/**
 * Posted by a guide page's button; GuidePagerActivity moves to the next page.
 */
public class GuideEvent {
}
