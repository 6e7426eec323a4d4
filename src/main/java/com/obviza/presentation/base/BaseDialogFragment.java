package com.obviza.presentation.base;

/**
 * Adds nothing; subclasses get DialogFragment behaviour unchanged.
 */
public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {}
