package com.brimeria.onborading.new_onboarding.activities;

/**
 * Shown after a login whose user_membership_status is 2: the account may not log in.
 */
public class LoginErrorActivity extends YaacActivity {
    @Override
    String message() {
        return "This account cannot log in right now.";
    }
}
