/*
 * Declares an empty class with no fields, annotations or behaviour.
 */
package com.galbetro.amdoxteachingassistantor.room

class DownLoadSucceEntity
{
}
