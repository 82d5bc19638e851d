/*
 * A single-method callback that is handed a dialog, a MintShowPlayer and a boolean flag.
 */
package com.brimeria.gamification_pop;

import android.app.Dialog;

import com.brimeria.gamification_pop.music.MintShowPlayer;

public interface OpenLevelStage {

    public void openlevelstage(Dialog pop_up_dialog, MintShowPlayer mintShowPlayer, boolean prefetch_is_on);
}
