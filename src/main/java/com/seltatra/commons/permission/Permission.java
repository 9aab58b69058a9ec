/*
 * An immutable holder of one permission name, handed to PermissionCallback's two denial methods.
 */
package com.seltatra.commons.permission;

/**
 * A runtime permission that was asked for.
 */
public final class Permission {
    public final String name;

    public Permission(String name) {
        this.name = name;
    }
}
