package com.velnorel.blueberry.table;

public interface IDisposable
{
    /**
     * Dispose the object 
     */
    void dispose();
}
