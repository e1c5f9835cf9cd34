/*
 * Message of type 1300 carrying a URL, a name and a description.
 */
package com.uc.addon.sdk.remote;

public class TitledMessage implements Message2
{

    public TitledMessage()
    {
    }

    public int type()
    {
        return 1300;
    }

    public String url;
    public String name;
  public String description;
}
