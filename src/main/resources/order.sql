-- The database and table that porder saves to and lists from.
CREATE DATABASE IF NOT EXISTS `order` DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS `order`.porder (
  desk VARCHAR(10),
  pro1 INT,
  pro2 INT,
  pro3 INT,
  member VARCHAR(50),
  sum INT
) DEFAULT CHARACTER SET utf8mb4;
