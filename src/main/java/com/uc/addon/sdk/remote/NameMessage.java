/*
 * Message of type 1500 carrying a single name string.
 */
package com.uc.addon.sdk.remote;

public class NameMessage implements Message2
{
    public NameMessage()
    {
    }

    public int type()
    {
        return 1500;
    }

    public String name;
  }
