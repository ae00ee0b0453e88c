package com.miui.zeus.mimo.sdk.listener;

/** Stand-in for the Mimo ad SDK's rewarded video listener. */
public interface MimoRewardVideoListener extends MimoVideoListener {
}
