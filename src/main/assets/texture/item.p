item.png 0 0.5 10 0.5 false
