/*
 * Empty package-private class with no fields, methods or constructors.
 */
package com.evmerio.lovemessageforgf;

class BaseApplication_ComponentTreeDeps {
}
