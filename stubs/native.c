/* Stand-in for the game's native code: built empty as libmegjb.so and libhellocpp.so. */
