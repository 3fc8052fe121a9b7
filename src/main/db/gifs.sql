-- Asset gifs of GifDatabase (version 1); tables as GifDao reads them, plus `category` (gif.Category).
-- GIF URLs point at the GIFs shipped under assets/gif/.
CREATE TABLE `gif_messages` (`messageid` INTEGER NOT NULL, `message` TEXT NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`messageid`));
CREATE TABLE `gif_pages_info` (`subcategoryid` INTEGER NOT NULL, `subcategoryname` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`subcategoryid`));
CREATE TABLE `gif_messages_details` (`messageid` INTEGER NOT NULL, `subcategoryid` INTEGER NOT NULL, PRIMARY KEY(`messageid`));
CREATE TABLE `newgifscategory` (`catid` INTEGER NOT NULL, `catname` TEXT NOT NULL, PRIMARY KEY(`catid`));
CREATE TABLE `newgifscategorydetails` (`catid` INTEGER NOT NULL, `gifcount` INTEGER NOT NULL, PRIMARY KEY(`catid`));
CREATE TABLE `newgifs` (`gid` INTEGER NOT NULL, `catid` INTEGER NOT NULL, `url` TEXT NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`gid`));
CREATE TABLE `newgifsdetails` (`gid` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`gid`));
CREATE TABLE `newgif` (`gid` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`gid`));
CREATE TABLE `category` (`catid` INTEGER NOT NULL, `catname` TEXT NOT NULL, PRIMARY KEY(`catid`));
INSERT INTO gif_messages VALUES(1, 'file:///android_asset/gif/gif_1.gif', 0);
INSERT INTO gif_messages VALUES(2, 'file:///android_asset/gif/gif_2.gif', 0);
INSERT INTO gif_messages VALUES(3, 'file:///android_asset/gif/gif_3.gif', 0);
INSERT INTO newgifscategory VALUES(1, 'Cute Love');
INSERT INTO newgifscategory VALUES(9, 'Sweet Love');
INSERT INTO newgifscategory VALUES(17, 'Hugs');
INSERT INTO newgifscategory VALUES(28, 'Love You');
INSERT INTO newgifs VALUES(1, 1, 'file:///android_asset/gif/gif_1.gif', 0);
INSERT INTO newgifs VALUES(2, 1, 'file:///android_asset/gif/gif_2.gif', 0);
INSERT INTO newgifs VALUES(3, 9, 'file:///android_asset/gif/gif_3.gif', 0);
INSERT INTO newgifs VALUES(4, 9, 'file:///android_asset/gif/gif_4.gif', 0);
INSERT INTO newgifs VALUES(5, 17, 'file:///android_asset/gif/gif_5.gif', 0);
INSERT INTO newgifs VALUES(6, 17, 'file:///android_asset/gif/gif_6.gif', 0);
INSERT INTO newgifs VALUES(7, 28, 'file:///android_asset/gif/gif_7.gif', 0);
INSERT INTO newgifs VALUES(8, 28, 'file:///android_asset/gif/gif_8.gif', 0);
PRAGMA user_version = 1;
