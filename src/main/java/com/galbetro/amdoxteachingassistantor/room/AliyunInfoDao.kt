/*
 * Declares an empty class with no members or Room annotations.
 */
package com.galbetro.amdoxteachingassistantor.room

class AliyunInfoDao
{
}
