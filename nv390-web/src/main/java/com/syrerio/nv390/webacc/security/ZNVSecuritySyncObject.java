package com.syrerio.nv390.webacc.security;

/**
 * An empty class.
 */
class ZNVSecuritySyncObject
{
}
