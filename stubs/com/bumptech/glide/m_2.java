package com.bumptech.glide;

/** Stand-in for a Glide manager the shrinker renamed (only a constructor parameter of TaggedHolder kind 3). */
public class m_2 {
}
