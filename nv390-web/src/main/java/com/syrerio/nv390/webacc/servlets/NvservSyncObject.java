/*
 * Holds no fields or methods beyond those inherited from Object.
 */
package com.syrerio.nv390.webacc.servlets;

class NvservSyncObject {
}
