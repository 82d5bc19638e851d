package com.brimeria.invite_and_share;

import com.brimeria.utils.MixPanelEvents;

/**
 * Named only by its Dagger injector and AppComponent, which set the mixpanel field; nothing in
 * the app builds one.
 */
public class DynamicHeightAdapter {
    MixPanelEvents mixpanel;
}
