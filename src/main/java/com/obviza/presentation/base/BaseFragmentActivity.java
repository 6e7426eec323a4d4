package com.obviza.presentation.base;

/**
 * Adds nothing; subclasses get DialogFragment behaviour unchanged.
 */
public abstract class BaseFragmentActivity extends androidx.fragment.app.DialogFragment {}
