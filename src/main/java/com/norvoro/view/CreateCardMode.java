/*
 * Three card-creation modes; their meaning is fixed by the code that switches on them.
 */
package com.norvoro.view;

public enum CreateCardMode
{
    NORMAL, REQUIRED_ONLY, REQUIRED_FIRST
}
