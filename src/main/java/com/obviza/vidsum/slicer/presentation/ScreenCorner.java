/*
 * Names the four screen corners as enum constants.
 */
package com.obviza.vidsum.slicer.presentation;

public enum ScreenCorner {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
