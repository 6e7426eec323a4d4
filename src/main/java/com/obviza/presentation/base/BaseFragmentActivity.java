package com.obviza.presentation.base;

/**
 * Adds nothing; subclasses get androidx.fragment.app.c behaviour unchanged.
 */
public abstract class BaseFragmentActivity extends androidx.fragment.app.DialogFragment {}
