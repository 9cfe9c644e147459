// Stand-in for the host's basic driver pollable: something a poll scheduler can poll.
package com.tridium.basicdriver.util;

public interface BIBasicPollable
{
  void poll();
}
