/*
 * Immutable value that pairs a file with a duration in milliseconds. Equality, hash and text form
 * are all derived from both fields, so instances can serve as map keys or be compared by content.
 */
package com.obviza.vidsum.slicer.presentation;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileAndDuration {

    private final File file;
    private final long durationMillis;

    public FileAndDuration(File file, long durationMillis) {
        // Throws at construction when file is null, so every instance holds a non-null file.
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.durationMillis = durationMillis;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }

    public final File getFile() {
        return this.file;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FileAndDuration) {
                FileAndDuration other = (FileAndDuration)o;
                // Files compare with File.equals, which compares the abstract paths, and durations
                // must match exactly.
                if (Intrinsics.areEqual(this.file, other.file) && this.durationMillis == other.durationMillis) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        File file = this.file;
        // Multiplies the file hash by 31 and adds the duration hash, so instances that are equal
        // always share a hash.
        return (file != null ? file.hashCode() : 0) * 31 + Long.hashCode(this.durationMillis);
    }

    @Override
    public String toString() {
        return "FileAndDuration(file=" + this.file + ", durationMillis=" + this.durationMillis + ")";
    }
}
