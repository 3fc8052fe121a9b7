-- Asset gf-da.db of GfDatabaseDa (Room version 2).
-- category_da / msgs_da: the tables AppDaoDa reads (entities CategoryModelDa, MessageModelDa).
CREATE TABLE `category_da` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_da` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Da reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_da
-- whose updates go to msgs_da. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_da`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_da` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_da VALUES(1, 'Kærlighedsbeskeder', 'Love Messages');
INSERT INTO category_da VALUES(2, 'Godmorgen', 'Good Morning Messages');
INSERT INTO category_da VALUES(3, 'Jeg savner dig', 'Miss You Messages');
INSERT INTO msgs_da VALUES(1, 'Jeg elsker dig mere, end ord kan sige.', 0, 1);
INSERT INTO msgs_da VALUES(2, 'Du er hele min verden.', 0, 1);
INSERT INTO msgs_da VALUES(3, 'Hvert øjeblik med dig er en gave.', 0, 1);
INSERT INTO msgs_da VALUES(4, 'Mit hjerte tilhører dig for evigt.', 0, 1);
INSERT INTO msgs_da VALUES(5, 'Godmorgen, min skat! Hav en dejlig dag.', 0, 2);
INSERT INTO msgs_da VALUES(6, 'Vågn op, solstråle. Jeg tænker på dig.', 0, 2);
INSERT INTO msgs_da VALUES(7, 'Jeg savner dig så meget.', 0, 3);
INSERT INTO msgs_da VALUES(8, 'Hver dag uden dig føles lang.', 0, 3);
PRAGMA user_version = 2;
