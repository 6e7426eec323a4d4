/*
 * Shows the changelog in a Material alert dialog that has a title and one OK button. The list
 * inflated from the changelog layout is the dialog's content view.
 */
package com.obviza.vidsum.about.presentation

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obviza.presentation.base.BaseDialogFragment
import com.obviza.vidsum.about.R
import it.gmariotti.changelibs.library.view.ChangeLogRecyclerView

class ChangelogDialogFragment : BaseDialogFragment() {

    /**
     * Inflating with a null root is needed here, since the dialog supplies the parent later.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast fails at runtime unless the root of dialog_changelog is a
        // ChangeLogRecyclerView.
        val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.dialog_changelog, null) as ChangeLogRecyclerView

        return MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.changelog_dialog_title)
                .setView(view)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
    }
}
